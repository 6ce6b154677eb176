// Stand-in for the Umeng one-key (carrier number) login SDK, which no registry serves. The carrier
// service is outside and not present: one-key login is unavailable, so the login page never shows;
// the page settings given are kept and logged.
package com.umeng.umverify.view;

/** A custom layout for the login page and the delegate that fills it in. */
public class UMAuthRegisterXmlConfig {

    private final int mLayoutId;
    private final UMAbstractPnsViewDelegate mDelegate;

    private UMAuthRegisterXmlConfig(int layoutId, UMAbstractPnsViewDelegate delegate) {
        mLayoutId = layoutId;
        mDelegate = delegate;
    }

    @Override
    public String toString() {
        return "UMAuthRegisterXmlConfig{layout=0x" + Integer.toHexString(mLayoutId) + "}";
    }

    public static class Builder {
        private int layoutId;
        private UMAbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            this.layoutId = layoutId;
            this.delegate = delegate;
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig(layoutId, delegate);
        }
    }
}
