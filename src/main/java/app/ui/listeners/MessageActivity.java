package app.ui.listeners;

/**
 * Base activity for screens that can show a message through showMessage.
 */
public abstract class MessageActivity extends g.b.c.l_2 {
    public abstract void showMessage(String str);
}
