/*
 * Bundles the notices list, the order part and the invoice part of an invoice request, all set
 * once in the constructor.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no accessors, the three parts can only be read through the private fields directly.
 */
public class InvoiceParam implements Serializable {
    private List<InvoiceParamNotices> notices;
    private InvoiceParamOrder order;
    private InvoiceParamInvoice invoice;

    public InvoiceParam(List<InvoiceParamNotices> notices, InvoiceParamOrder order, InvoiceParamInvoice invoice) {
        this.notices = notices;
        this.order = order;
        this.invoice = invoice;
    }
}
