/*
 * Deprecated mapping from two-digit sub-type code strings to enum constants. fromValue looks a
 * code up by scanning every constant.
 */
package com.elterix.transit.model;

@Deprecated
public enum CardSubType {
    CCard("00"),
    LECard("10"),
    NLECard("11"),
    TECard("12"),
    RLECard("13"),
    UCBSCard("20"),
    UCBTSCard("21"),
    UCBTTCard("22"),
    SCard("30"),
    RSCard("31"),
    SSCard("40");

    private final String cardType;

    CardSubType(String type) {
        this.cardType = type;
    }

    public static CardSubType fromValue(String cardType) {
        for (CardSubType type : CardSubType.values()) {
            if (type.getCardType().equals(cardType)) {
                return type;
            }
        }
        // Returned when no constant's code matches, including for a null argument, since
        // equals(null) is false.
        return null;
    }

    public String getCardType() {
        return cardType;
    }
}
