/*
 * Query form with three boolean flags, each starting as true, for the class-two account query, the
 * free-contract query and the binding-card query.
 */
package com.norlario.qd.module.pay.bean;

public class TwoAccountQueryFormBean {
    /**
     * The fields have package-private access, so code in this package can read them without the
     * accessors.
     */
    boolean classTwoAccountQuery =  true;
    boolean classTwoAccountfreeContractQuery = true;
    boolean classTwoAccountBindingCardQuery = true;

    public boolean isClassTwoAccountQuery() {
        return classTwoAccountQuery;
    }

    public void setClassTwoAccountQuery(boolean classTwoAccountQuery) {
        this.classTwoAccountQuery = classTwoAccountQuery;
    }

    public boolean isClassTwoAccountfreeContractQuery() {
        return classTwoAccountfreeContractQuery;
    }

    public void setClassTwoAccountfreeContractQuery(boolean classTwoAccountfreeContractQuery) {
        this.classTwoAccountfreeContractQuery = classTwoAccountfreeContractQuery;
    }

    public boolean isClassTwoAccountBindingCardQuery() {
        return classTwoAccountBindingCardQuery;
    }

    public void setClassTwoAccountBindingCardQuery(boolean classTwoAccountBindingCardQuery) {
        this.classTwoAccountBindingCardQuery = classTwoAccountBindingCardQuery;
    }
}
