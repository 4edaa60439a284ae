package com.meldarex.emprendamos.bot;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.MainActivity;

import app.bot.CatalogoCallback;
import app.bot.CreditoCallback;
import app.bot.RemoteInputKeys;
import app.bot.Replier;
import app.bot.SaldoCallback;
import app.db.dao.ClienteDaoImpl;
import app.data.repository.ClienteRepository;
import app.export.FileUtils;
import app.export.ReportCreator;
import app.notification.NotificationHelper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;
import androidx.preference.PreferenceManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

@SuppressLint("OverrideAbstract")
public class BotNotificationService extends NotificationListenerService {

    public static final String TAG = BotNotificationService.class.getName();
    public SimpleDateFormat dateFormat;
    public BufferedWriter writer;
    public String dataExtra, lastMessage;
    public SignalHandler signalHandler = new SignalHandler();
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message inputMessage) {
            String text = (String) inputMessage.obj;
        }
    };

    public class SignalHandler extends Handler {
        @Override
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
        }
    }

    public void updateForeground() {
        if (isBotEnabled()) {
            PendingIntent pendingIntent = PendingIntent.getActivity(BotNotificationService.this,
                    0, new Intent(this,
                            MainActivity.class),
                    0
            );
            if (NotificationHelper.notificationManager == null) {
                NotificationHelper.notificationManager = NotificationManagerCompat.from(BotNotificationService.this);
            }
            NotificationCompat.Builder notification = new NotificationCompat.Builder(BotNotificationService.this, "BotChannel");
            notification.setContentTitle("Hola, soy tu bot Atenea");
            notification.setContentText("Esperando nuevos mensajes...");
            notification.setColor(getResources().getColor(R.color.orange));
            notification.setSmallIcon(R.drawable.ic_atenea_24);
            notification.setContentIntent(pendingIntent);
            Notification buildNotification = notification.build();
            startForeground(1, buildNotification);
        } else {
            stopForeground(true);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        updateForeground();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (NotificationHelper.notificationManager == null) {
            NotificationHelper.notificationManager = NotificationManagerCompat.from(BotNotificationService.this);
        }
        NotificationHelper.notificationManager.cancel(4000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateForeground();
        if (intent != null) {
            if (intent.hasExtra("data")) {
                dataExtra = intent.getStringExtra("data");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final boolean isBotEnabled() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean enabled = preferences.getBoolean("enableBot", false);
        Log.d(TAG, "Bot enabled: " + enabled);
        return enabled;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (isBotEnabled()) {
            final Notification androidNotification = sbn.getNotification();
            final String packageName = getPackageName();
            NotificationCompat.Action action;
            // Look for an action with a reply input among the notification's own actions
            findAction:
            {
                if (Build.VERSION.SDK_INT >= 24) {
                    for (int i = 0; i < (androidNotification.actions != null ? androidNotification.actions.length : 0); i++) {
                        action = NotificationCompat.getAction(androidNotification, i);
                        if (action.getRemoteInputs() != null) {
                            for (int j = 0; j < action.getRemoteInputs().length; j++) {
                                if (RemoteInputKeys.isReplyKey(action.getRemoteInputs()[j].getResultKey())) {
                                    break findAction;
                                }
                            }
                        }
                    }
                }
                action = null;
            }
            // Otherwise look among the wearable extender actions
            if (action == null) {
                Iterator<NotificationCompat.Action> iterator = new NotificationCompat.WearableExtender(androidNotification).getActions().iterator();
                findWearableAction:
                while (true) {
                    if (!iterator.hasNext()) {
                        action = null;
                        break;
                    }
                    action = iterator.next();
                    if (action.getRemoteInputs() != null) {
                        for (int i = 0; i < action.getRemoteInputs().length; i++) {
                            RemoteInput remoteInput = action.getRemoteInputs()[i];
                            if (RemoteInputKeys.isReplyKey(remoteInput.getResultKey()) || remoteInput.getResultKey().toLowerCase().contains("input")) {
                                break findWearableAction;
                            }
                        }
                    }
                }
            }
            Replier replier = null;

            if (action != null)
                replier = new Replier(action, packageName, true);

            try {
                if (replier != null) {
                    if (sbn.getPackageName().equalsIgnoreCase("com.whatsapp.w4b")
                            || sbn.getPackageName().equalsIgnoreCase("com.whatsapp")) {
                        Bundle extras = sbn.getNotification().extras;
                        String sender = sbn.getNotification().extras.getString(Notification.EXTRA_TITLE);
                        String text = extras.getString(Notification.EXTRA_TEXT);
                        final CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
                        if (lines != null && lines.length > 1) text = lines[(lines.length - 1)].toString();
                        if (text != null) {
                            String replyText = "";
                            if (text.equals("@menu")) {
                                replyText = getString(R.string.botHelp);
                            } else if (text.equals("@saldo")) {
                                replyWithCliente(sender, new SaldoCallback(this, replier));
                            } else if (text.equals("@credito")) {
                                replyWithCliente(sender, new CreditoCallback(this, replier));
                            } else if (text.equals("@catalogo")) {
                                File sd = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                File file = new File(sd, "reporte.pdf");
                                CatalogoCallback cb = new CatalogoCallback(this, replier);
                                String fileUtilsTag = FileUtils.TAG;
                                AsyncTask.execute(new ReportCreator(file, cb));
                            }
                            if (!replyText.isEmpty())
                                replier.a(getApplicationContext(), replyText);
                        }
                    }
                }
            } catch (Exception ex) {
                Log.i(TAG, "CRAP " + ex.toString());
            }
            try {
                if (sbn.getNotification().tickerText != null) {
                    SharedPreferences sp = getSharedPreferences("msg", 0);
                    lastMessage = sbn.getNotification().tickerText.toString();
                    sp.edit().putString("getMsg", lastMessage).apply();
                    Message msg = Message.obtain();
                    msg.obj = lastMessage;
                    mainHandler.sendMessage(msg);
                    if (lastMessage.contains(dataExtra)) {
                        initWriter();
                        Message message = signalHandler.obtainMessage();
                        message.what = 1;
                        signalHandler.sendMessage(message);
                        String data = dateFormat.format(new Date(System.currentTimeMillis())) + ":" + lastMessage;
                        try {
                            writer.newLine();
                            writer.write(data);
                            writer.newLine();
                            writer.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                // ignored
            }
        } else {
            if (NotificationHelper.notificationManager == null) {
                NotificationHelper.notificationManager = NotificationManagerCompat.from(BotNotificationService.this);
            }
            NotificationHelper.notificationManager.cancel(4000);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    public interface ClienteCallback {
        void onClienteResult(String phone, Cliente cliente);
    }

    public final void replyWithCliente(String contactName, final ClienteCallback callback) {
        final ContentResolver cr = getContentResolver();
        String phone = contactName;
        Cursor cur = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cur != null) {
            while (cur.moveToNext()) {
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                if (name.equals(contactName)) {
                    // get phone number
                    if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        if (pCur != null) {
                            while (pCur.moveToNext()) {
                                phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            pCur.close();
                        }
                    }
                }
            }
            cur.close();
        }
        ClienteRepository repository = new ClienteRepository(getApplicationContext());
        final String finalPhone = phone;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ClienteDaoImpl dao = (ClienteDaoImpl) repository.clienteDao;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cliente WHERE telefono LIKE ? OR (telefono <> '' AND ? LIKE '%'||telefono) LIMIT 1", 2);
                if (finalPhone == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, finalPhone);
                }
                if (finalPhone == null) {
                    query.bindNull(2);
                } else {
                    query.bindString(2, finalPhone);
                }
                dao.__db.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(dao.__db, query, false, null);
                Cliente cliente;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nombresColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nombres");
                    int apellidosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "apellidos");
                    int saldoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "saldo");
                    int creditoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "credito");
                    int telefonoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "telefono");
                    int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int direccionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "direccion");
                    int latColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int lngColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int observacionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "observacion");
                    int fotoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foto");
                    int activoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
                    if (cursor.moveToFirst()) {
                        cliente = new Cliente();
                        cliente.setId(cursor.getInt(idColumn));
                        cliente.setNombres(cursor.getString(nombresColumn));
                        cliente.setApellidos(cursor.getString(apellidosColumn));
                        cliente.setSaldo(cursor.getDouble(saldoColumn));
                        cliente.setCredito(cursor.getDouble(creditoColumn));
                        cliente.setTelefono(cursor.getString(telefonoColumn));
                        cliente.setEmail(cursor.getString(emailColumn));
                        cliente.setDireccion(cursor.getString(direccionColumn));
                        cliente.setLat(cursor.getDouble(latColumn));
                        cliente.setLng(cursor.getDouble(lngColumn));
                        cliente.setObservacion(cursor.getString(observacionColumn));
                        cliente.setFoto(cursor.getString(fotoColumn));
                        cliente.setActivo(cursor.getInt(activoColumn) != 0);
                    } else {
                        cliente = null;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                callback.onClienteResult(finalPhone, cliente);
            }
        });
    }

    public final void initWriter() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            FileOutputStream fout = new FileOutputStream(recordFile(), true);
            OutputStreamWriter osw = new OutputStreamWriter(fout);
            writer = new BufferedWriter(osw);
        } catch (IOException e) {
            Log.d(TAG, "BufferedWriter Initialization error");
        }
        Log.d(TAG, "Initialization Successful");
    }

    public final File recordFile() {
        File sdCardFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "ANotification");
        sdCardFile.mkdir();

        String filename = Environment.getExternalStorageDirectory() + File.separator + "ANotification" + File.separator + "record.txt";
        return (new File(filename));
    }
}
