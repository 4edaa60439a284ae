/*
 * Hosts the app's main screen. At creation it loads saved preferences into the static AppSettings
 * fields, shows the welcome or changelog screen when needed, registers notification channels, and
 * places the dashboard in main_content inside a sliding drawer menu. Each section is a
 * BaseFragment kept in a static `instance` field. selectMenuItem picks or builds one, and
 * showFragment swaps it in while keeping one step of back history in previousFragment and
 * previousTitle. onBackPressed shows that history, or asks to exit when there is none. showMenu
 * copies the shown fragment's `loaded` flag and decides whether the filter menu, which reloads the
 * current section, is inflated.
 */
package com.meldarex.emprendamos.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;
import com.meldarex.emprendamos.ui.fragment.EntregaFragment;
import com.meldarex.emprendamos.ui.fragment.PagoFragment;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.snackbar.Snackbar;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import app.ui.listeners.MessageActivity;
import app.ui.listeners.NegocioClickListener;
import app.ui.listeners.EmptyAdListener;
import app.ui.listeners.EntregasClickListener;
import app.ui.listeners.ReportesClickListener;
import app.ui.listeners.DashboardClickListener;
import app.ui.listeners.MenuAjustesClickListener;
import app.ui.listeners.NegocioLoadedObserver;
import app.ui.listeners.ArticulosMenuClickListener;
import app.ui.listeners.ProveedoresMenuClickListener;
import app.ui.listeners.VentasMenuClickListener;
import app.ui.listeners.MonedasDialogClickListener;
import app.ui.listeners.ClientesMenuClickListener;
import app.ui.listeners.ReviewCheckRunnable;
import app.ui.listeners.MainPagosClickListener;
import app.ui.listeners.MainAboutClickListener;
import app.ui.listeners.MainBannerAdListener;
import app.ui.handlers.AboutFragment;
import app.ui.handlers.BaseFragment;
import app.ui.handlers.DashboardFragment;
import app.ui.handlers.NegocioFragment;
import app.viewmodel.NegocioViewModel;
import app.export.AppSettings;
import app.export.DialogClickListener;
import ads.util.AdUtils;

public class MainActivity extends MessageActivity {

    public static final int DEFAULT_INDEX = 0;
    // Static of this activity read (and unused) by EmptyAdListener, DismissLogListener and
    // ValoracionDismissClickListener, as ValoracionDismissListener reads DEFAULT_INDEX.
    public static final int RQ_CHOOSE_VEN_EXT = DEFAULT_INDEX;
    /**
     * Default shared preferences, assigned at the start of onCreate and null before that.
     */
    public SharedPreferences prefs;
    /**
     * Mirrors the `loaded` flag of the fragment last passed to showFragment; onPrepareOptionsMenu
     * inflates the filter menu only while it is true.
     */
    public boolean showMenu = false;
    /**
     * Built in onCreate with LENGTH_INDEFINITE, so once shown it stays until it is dismissed or
     * its action is tapped.
     */
    public Snackbar snackbar;
    /**
     * The section now placed in main_content; the filter action calls its reloadData.
     */
    public BaseFragment currentFragment;
    /**
     * One step of back history. It holds a fresh instance built by reflection, not the section's
     * static singleton, and null means back opens the exit dialog.
     */
    public BaseFragment previousFragment = null;
    public String previousTitle = "";
    public int pageIndex = 0;
    public NegocioViewModel viewModel;
    /**
     * Drawer built in onCreate. selectMenuItem closes it, so menu selection depends on onCreate
     * having run.
     */
    public SlidingRootNav rootNav;
    public RewardedAd adSettings;

    /**
     * This and the next three views are filled by ButterKnife.bind in onCreate, through
     * MainActivity_ViewBinding, and are null until then.
     */
    @BindView(R.id.txvTitle)
    public TextView txvTitle;

    @BindView(R.id.txvSubTitle)
    public TextView txvSubTitle;

    @BindView(R.id.adView)
    public AdView adView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @SuppressLint("RtlHardcoded")
    public void showDrawer(View view) {
    }

    /**
     * Swaps the shown section and keeps at most one history entry. Example: the dashboard is shown
     * and Ventas is picked with addHistory true; the dashboard cannot be rebuilt by reflection, so
     * the catch stores a new dashboard. Picking Clientes next replaces that entry with a new
     * VentaFragment because the class names differ. Back then shows Ventas with addHistory false,
     * which clears the history, so a second back asks to exit.
     */
    public final void showFragment(BaseFragment fragment, String title, boolean addHistory) {
        // Remember a fresh copy of the replaced fragment so back navigation can return to it
        try {
            // First entry: taken only when nothing is stored yet. If currentFragment is null, no
            // branch changes the history.
            if (addHistory && currentFragment != null && previousFragment == null) {
                // History is rebuilt by reflection, so every BaseFragment subclass shown here must
                // keep a public constructor taking a MessageActivity; the dashboard, whose
                // constructor takes an Activity, comes from the catch below.
                previousFragment = currentFragment.getClass().getDeclaredConstructor(MessageActivity.class).newInstance(this);
                previousTitle = txvTitle.getText().toString();
            } else if (addHistory && currentFragment != null && !currentFragment.getClass().getSimpleName().equals(previousFragment.getClass().getSimpleName())) {
                previousFragment = currentFragment.getClass().getDeclaredConstructor(MessageActivity.class).newInstance(this);
                previousTitle = txvTitle.getText().toString();
            } else if (!addHistory) {
                previousFragment = null;
                previousTitle = "";
            }
        }catch (Exception e) {
            previousFragment = new DashboardFragment(this);
            previousTitle = getString(R.string.dashboard);
        }
        txvTitle.setText(title);
        currentFragment = fragment;
        showMenu = fragment.loaded;
        // Triggers onPrepareOptionsMenu again so the menu matches the new showMenu value.
        invalidateOptionsMenu();

        FragmentManager fmMain = getSupportFragmentManager();
        FragmentTransaction ftMain = fmMain.beginTransaction();
        ftMain.replace(R.id.main_content, fragment);
        // commit() only schedules the replace; the fragment is attached later on the main thread,
        // not before this method returns.
        ftMain.commit();
    }

    /**
     * Maps a drawer item's id to its section. Most sections reuse the static singleton and build
     * it on first use. About is built new on each tap. Settings starts an activity instead, and
     * any unmatched id falls through to the dashboard.
     */
    public final void selectMenuItem(View view, String title) {
        BaseFragment fragment = null;
        if (view.getId() == R.id.lnlItemVenta) {
            if (VentaFragment.instance == null) {
                VentaFragment.instance = new VentaFragment(this);
            }
            fragment = VentaFragment.instance;
        } else if (view.getId() == R.id.lnlItemPago) {
            if (PagoFragment.instance == null) {
                fragment = PagoFragment.instance = new PagoFragment(this);
            }
            fragment = PagoFragment.instance;
        } else if (view.getId() == R.id.lnlItemEntrega) {
            if (EntregaFragment.instance == null) {
                EntregaFragment.instance = new EntregaFragment(this);
            }
            fragment = EntregaFragment.instance;
        } else if (view.getId() == R.id.txvItemCliente) {
            if (ClienteFragment.instance == null) {
                ClienteFragment.instance = new ClienteFragment(this);
            }
            fragment = ClienteFragment.instance;
        } else if (view.getId() == R.id.txvItemProveedor) {
            if (ProveedorFragment.instance == null) {
                ProveedorFragment.instance = new ProveedorFragment(this);
            }
            fragment = ProveedorFragment.instance;
        } else if (view.getId() == R.id.txvItemArticulo) {
            if (ArticuloFragment.instance == null) {
                ArticuloFragment.instance = new ArticuloFragment(this);
            }
            fragment = ArticuloFragment.instance;
        } else if (view.getId() == R.id.lnlItemReport) {
            if (ReporteFragment.instance == null) {
                ReporteFragment.instance = new ReporteFragment(this);
            }
            fragment = ReporteFragment.instance;
        } else if (view.getId() == R.id.txvItemNegocio) {
            if (NegocioFragment.instance == null) {
                NegocioFragment.instance = new NegocioFragment(this);
            }
            fragment = NegocioFragment.instance;
        } else if (view.getId() == R.id.txvItemAjuste) {
            // Returns early, so the drawer stays open and the history is left unchanged.
            startActivity(new Intent(this, SettingActivity.class));
            return;
        } else if (view.getId() == R.id.txvItemContact) {
            fragment = new AboutFragment(this);
        } else {
            if (DashboardFragment.instance == null) {
                DashboardFragment.instance = new DashboardFragment(this);
            }
            fragment = DashboardFragment.instance;
        }

        if (fragment != null) {
            showFragment(fragment, title, true);
            // Closing is animated (`true`); it happens only after the new section has been
            // committed.
            rootNav.closeMenu(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Fragments kept from an earlier instance are not restored: this activity always opens
        // on the dashboard, and a section rebuilt without its activity could not run.
        super.onCreate(null);
        setTheme(R.style.AppTheme_NoActionBar);

        // Each read below supplies its own default for when the key has never been saved. The
        // values are read here at creation, so edits made elsewhere are picked up when this
        // activity is created again.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        AppSettings.defaultNumber   = prefs.getString("iva", "0");
        AppSettings.noValue         = prefs.getString("generarFactura", "NO");

        String DisInv   = prefs.getString("disminuirInventario", "NO");
        AppSettings.currencySymbol  = prefs.getString("currency", "C$");
        AppSettings.dateFormat      = prefs.getString("dateFormat", "dd/MM/yyyy");
        AppSettings.enabled         = prefs.getBoolean("enableBot", false);
        AppSettings.active          = prefs.getBoolean("enableVentaExistencia", true);
        boolean showWellcome        = prefs.getBoolean("SHOW_WELLCOME", false);

        // Until SHOW_WELLCOME is saved as true, the welcome screen is started on a cleared task.
        // finish() does not stop this method, so the setup below still runs on this instance.
        if (!showWellcome) {
            Intent intent = new Intent(this, WellcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (prefs.getString("APP_VERSION", "").isEmpty() || !(prefs.getString("APP_VERSION", "").equalsIgnoreCase("1.0.0c"))) {
            // show changelog
            final Dialog dialogChangeLog = new Dialog(this);
            // Shown when the stored APP_VERSION is missing or differs, ignoring case, from the
            // marker string. Saving the marker right after means each marker shows the changelog
            // once.
            dialogChangeLog.setContentView(R.layout.dialog_changelog);
            // A transparent window background lets the dialog layout's own shape and colours show
            // instead of the default frame.
            dialogChangeLog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogChangeLog.show();
            prefs.edit().putString("APP_VERSION", "1.0.0c").apply();
        }

        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the binding looks up required views in the decor
        // view and fails if any are missing.
        ButterKnife.bind(this, getWindow().getDecorView());

        // NotificationChannel exists only from API 26, so older devices skip channel setup.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name           = getString(R.string.channel_name);
            CharSequence nameBot        = getString(R.string.channel_name_bot);
            CharSequence nameImp        = getString(R.string.channel_name_important);
            String description          = getString(R.string.channel_description);
            String descriptionBot       = getString(R.string.channel_description_bot);
            String descriptionImp       = getString(R.string.channel_description_important);

            int importanceNormal        = NotificationManager.IMPORTANCE_DEFAULT;
            int importanceBot           = NotificationManager.IMPORTANCE_LOW;
            int importanceImp           = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel("BackupChannel", name, importanceNormal);
            channel.setDescription(description);

            NotificationChannel channelImp = new NotificationChannel("ImportantChannel", nameImp, importanceImp);
            channelImp.setDescription(descriptionImp);

            NotificationChannel channelBot = new NotificationChannel("BotChannel", nameBot, importanceBot);
            channelBot.setDescription(descriptionBot);
            // The bot channel is low importance and has its sound cleared, so its notifications
            // arrive silently.
            channelBot.setSound(null, null);

            // Register the channels with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            // Registering on every launch is allowed: for an existing channel id the system keeps
            // the user's importance settings and only updates the name and description.
            notificationManager.createNotificationChannel(channelImp);
            notificationManager.createNotificationChannel(channel);
            notificationManager.createNotificationChannel(channelBot);
        }

        // The snackbar is only built here. Its action opens the currency dialog through
        // MonedasDialogClickListener.
        snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.no_moneda_disponible), Snackbar.LENGTH_INDEFINITE);
        snackbar.setBackgroundTint(getResources().getColor(R.color.red));
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.setTextColor(getResources().getColor(R.color.white));
        snackbar.setAction(getString(R.string.obtener), new MonedasDialogClickListener(this));

        // Section singletons built by an earlier instance of this activity still hold it, so they
        // are dropped here and rebuilt for this instance on first use.
        VentaFragment.instance = null;
        PagoFragment.instance = null;
        EntregaFragment.instance = null;
        ClienteFragment.instance = null;
        ProveedorFragment.instance = null;
        ArticuloFragment.instance = null;
        ReporteFragment.instance = null;
        NegocioFragment.instance = null;
        DashboardFragment.instance = null;

        if (DashboardFragment.instance == null) {
            DashboardFragment.instance = new DashboardFragment(this);
        }

        // The dashboard is shown without history, so back pressed on the first screen goes
        // straight to the exit dialog.
        showFragment(DashboardFragment.instance, getResources().getString(R.string.dashboard), false);

        setSupportActionBar(toolbar);

        // setSupportActionBar has to run first so the menu toggle attaches to the toolbar that is
        // now the action bar. The drawer starts closed and wraps the content view inflated above.
        rootNav = new SlidingRootNavBuilder(this).withToolbarMenuToggle(toolbar).withMenuOpened(false).withMenuLayout(R.layout.menu_left_drawer).inject();

        // Each drawer item gets its own listener holding this activity. The ids match those tested
        // in selectMenuItem.
        rootNav.getLayout().findViewById(R.id.lnlItemDashboard).setOnClickListener(new DashboardClickListener(this));
        rootNav.getLayout().findViewById(R.id.lnlItemVenta).setOnClickListener(new VentasMenuClickListener(this));
        rootNav.getLayout().findViewById(R.id.lnlItemPago).setOnClickListener(new MainPagosClickListener(this));
        rootNav.getLayout().findViewById(R.id.lnlItemEntrega).setOnClickListener(new EntregasClickListener(this));
        rootNav.getLayout().findViewById(R.id.txvItemCliente).setOnClickListener(new ClientesMenuClickListener(this));
        rootNav.getLayout().findViewById(R.id.txvItemProveedor).setOnClickListener(new ProveedoresMenuClickListener(this));
        rootNav.getLayout().findViewById(R.id.txvItemArticulo).setOnClickListener(new ArticulosMenuClickListener(this));
        rootNav.getLayout().findViewById(R.id.lnlItemReport).setOnClickListener(new ReportesClickListener(this));
        rootNav.getLayout().findViewById(R.id.txvItemNegocio).setOnClickListener(new NegocioClickListener(this));
        rootNav.getLayout().findViewById(R.id.txvItemAjuste).setOnClickListener(new MenuAjustesClickListener(this));
        rootNav.getLayout().findViewById(R.id.txvItemContact).setOnClickListener(new MainAboutClickListener(this));

        // ViewModelProvider scopes the model to this activity, so it survives configuration
        // changes.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(NegocioViewModel.class);
        }

        // Observing with this activity as lifecycle owner delivers business data only while the
        // activity is started and removes the observer on destroy.
        viewModel.getNegocio().observe(this, new NegocioLoadedObserver(this));

        // Runs the review check off the main thread, and only until SHOW_VALORACION has been saved
        // as true.
        if (!prefs.getBoolean("SHOW_VALORACION", false)) {
            AsyncTask.execute(new ReviewCheckRunnable(this));
        }

        // Initialises the ads SDK, then requests a banner for the bound adView.
        // MainBannerAdListener receives that banner's load events.
        MobileAds.initialize(this, EmptyAdListener.INSTANCE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new MainBannerAdListener(this));

        boolean botEnabled = AppSettings.enabled;

    }

    @Override
    public void showMessage(String message) {
        txvSubTitle.setText(message);
    }

    /**
     * Navigation entry for callers outside the drawer; it always records history.
     */
    public void openFragment(BaseFragment fragment, String title) {
        showFragment(fragment, title, true);
    }

    @Override
    public void onBackPressed() {

        // Returns to the recorded section. showFragment is called without history, so the entry is
        // cleared and only one step back exists.
        if (previousFragment != null) {
            showFragment(previousFragment, previousTitle, false);
        } else {
            AlertDialog alertDialog = AdUtils.createConfirmDialog(this, getString(R.string.app_name), getString(R.string.msgSalirApp), new DialogClickListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog, int id) {
                    finish();
                }

                @Override
                public void onNegativeClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            // AlertDialog.getButton returns the buttons only after show(), so the colours are
            // applied afterwards.
            alertDialog.show();
            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.red));
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.green));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The filter action reloads the current section's data and consumes the event. Other items
        // go to the default handling.
        if (id == R.id.action_filter) {
            if (currentFragment != null) {
                currentFragment.reloadData();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Items are inflated only while the shown fragment reports itself loaded. Returning true
        // keeps the menu displayable.
        if (showMenu) {
            getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        }
        return true;
    }

}
