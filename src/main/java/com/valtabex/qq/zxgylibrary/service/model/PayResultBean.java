/*
 * Wraps the pay-result answer; its ResultBean carries one flag, pay, which reads false when the
 * answer leaves it unset.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of the pay-result query.
 */
public class PayResultBean {

    public static class ResultBean {

        private boolean pay;

        public boolean isPay() {
            return pay;
        }

        public void setPay(boolean pay) {
            this.pay = pay;
        }
    }
}
