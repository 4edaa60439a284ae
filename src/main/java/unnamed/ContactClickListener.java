/*
 * Routes taps on contact and store buttons to outside apps. Each listener holds an action code and
 * the hosting fragment, and onClick picks an intent by that code. Every case casts the stored
 * object to AboutFragment, requires it non-null, then builds a view or send intent and starts it
 * from the fragment. Some cases try an app-specific URI first and fall back to a web address when
 * that fails, while others drop the failure silently.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meldarex.emprendamos.R;

import app.ui.handlers.AboutFragment;

import java.util.Objects;

final public class ContactClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 through 5 are handled.
     */
    final public int action;
    /**
     * Held as Object and cast on each click, so a value that is not an AboutFragment fails with
     * ClassCastException when tapped, not when the listener is built.
     */
    final public Object fragment;
    @Override
    final public void onClick(View v) {
        switch (action) {
            case 0:
                AboutFragment aboutFragment;
                aboutFragment = (AboutFragment) fragment;
                Objects.requireNonNull(aboutFragment);
                Context context = aboutFragment.getContext();
                // The store link is keyed by this app's own package name, read from the fragment's
                // context.
                Uri uri = Uri.parse("market://details?id=" + (context != null ? context.getPackageName() : null));
                Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                // NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT
                goToMarket.addFlags(1208483840);
                // If no activity handles the market scheme, startActivity throws
                // ActivityNotFoundException and the same details page is opened over http instead.
                try {
                    aboutFragment.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Context fallbackContext = aboutFragment.getContext();
                    aboutFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + (fallbackContext != null ? fallbackContext.getPackageName() : null))));
                }
                return;
            case 1:
                aboutFragment = (AboutFragment) fragment;
                Objects.requireNonNull(aboutFragment);
                // Any exception from the app URI, not only a missing handler, triggers the web
                // page fallback.
                try {
                    aboutFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000000")));
                    return;
                } catch (Exception e) {
                    aboutFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.facebook.com/Example-Page-100000000000000")));
                    return;
                }
            case 2:
                aboutFragment = (AboutFragment) fragment;
                Objects.requireNonNull(aboutFragment);
                try {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("smsto:+000 00000000?body="));
                    // Setting the package limits the send-to intent to that one app. If it cannot
                    // be started, the exception is swallowed and the tap does nothing.
                    intent.setPackage("com.whatsapp");
                    aboutFragment.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                aboutFragment = (AboutFragment) fragment;
                Objects.requireNonNull(aboutFragment);
                try {
                    aboutFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_user")));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                aboutFragment = (AboutFragment) fragment;
                Objects.requireNonNull(aboutFragment);
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    // Uri.encode percent-escapes the subject so it stays a single query value.
                    intent2.setData(Uri.parse("mailto:contact@mail.example?subject=" + Uri.encode("EmprendamosAPP")));
                    aboutFragment.startActivity(intent2);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
                aboutFragment = (AboutFragment) fragment;
                Objects.requireNonNull(aboutFragment);
                // Unlike the other cases, this one has no try, so a missing handler propagates out
                // of onClick.
                Intent paypalIntent = new Intent("android.intent.action.VIEW");
                paypalIntent.setData(Uri.parse(aboutFragment.getString(R.string.paypal_me)));
                aboutFragment.startActivity(paypalIntent);
                return;
            default:
                // Throwing null raises a NullPointerException, so an unknown action code fails at
                // tap time.
                throw null;
        }
    }
    /**
     * Both fields are final, so the action code and fragment stay fixed for the listener's
     * lifetime.
     */
    public ContactClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
