// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.base;

/** Outcome of a C2S bidding round told to a channel: the winning price and the loss reason. */
public class AMPSBidResult {

    private final int price;
    private final int reason;
    private final String winnerName;

    public AMPSBidResult(int price, int reason, String winnerName) {
        this.price = price;
        this.reason = reason;
        this.winnerName = winnerName;
    }

    public int getPrice() {
        return price;
    }

    public int getReason() {
        return reason;
    }

    public String getWinnerName() {
        return winnerName;
    }
}
