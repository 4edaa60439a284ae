/*
 * Base activity for screens that must display messages through showMessage.
 */
package app.ui.listeners;

public abstract class MessageActivity extends androidx.appcompat.app.AppCompatActivity {
    public abstract void showMessage(String str);
}
