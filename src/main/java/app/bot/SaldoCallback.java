/*
 * Gets the client matched to a message sender's phone and sends one reply through the Replier.
 * Subclasses override answer to change the text for a found client, keeping the not-found reply
 * and the error handling here.
 */
package app.bot;

import android.util.Log;

import com.meldarex.emprendamos.bot.BotNotificationService;
import com.meldarex.emprendamos.db.entity.Cliente;

import ads.util.AdUtils;

/**
 * Bot answer to "@saldo": replies with the pending balance of the client whose phone matched the
 * sender, or says that no client has that phone.
 */
public class SaldoCallback implements BotNotificationService.ClienteCallback {

    public final BotNotificationService service;
    public final Replier replier;

    public SaldoCallback(BotNotificationService service, Replier replier) {
        this.service = service;
        this.replier = replier;
    }

    @Override
    public void onClienteResult(String phone, Cliente cliente) {
        String replyText;
        // A null client means no match, and the phone is echoed in the reply.
        if (cliente == null) {
            replyText = "No se encontró un cliente registrado con el número " + phone;
        } else {
            replyText = answer(cliente);
        }
        try {
            // Any failure, such as a cancelled PendingIntent, is logged and not rethrown.
            replier.a(service.getApplicationContext(), replyText);
        } catch (Exception e) {
            Log.e(BotNotificationService.TAG, "No se pudo responder al cliente", e);
        }
    }

    /** The reply for a client found by phone. */
    protected String answer(Cliente cliente) {
        return "Hola " + cliente.getNombres() + ", su saldo pendiente es " + AdUtils.formatPrice(cliente.getSaldo());
    }
}
