/*
 * Keeps SaldoCallback's handling of the lookup result, its not-found reply and its error logging,
 * and changes only the text for a found client to show its credit limit as money.
 */
package app.bot;

import com.meldarex.emprendamos.bot.BotNotificationService;
import com.meldarex.emprendamos.db.entity.Cliente;

import ads.util.AdUtils;

/**
 * Bot answer to "@credito": replies with the credit limit of the client whose phone matched the
 * sender, or, as SaldoCallback, says that no client has that phone.
 */
public class CreditoCallback extends SaldoCallback {

    public CreditoCallback(BotNotificationService service, Replier replier) {
        super(service, replier);
    }

    @Override
    protected String answer(Cliente cliente) {
        return "Hola " + cliente.getNombres() + ", su crédito es " + AdUtils.formatPrice(cliente.getCredito());
    }
}
