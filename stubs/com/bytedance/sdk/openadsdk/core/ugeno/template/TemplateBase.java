// Stand-in for the Pangle (CSJ) ad SDK's UGen template base; the SDK is an outside service and is not served.
// Without the SDK no ad is ever rendered, so no template is selected: the base answers none.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.model.AdMeta;

public abstract class TemplateBase {
    protected String selectTemplate(AdMeta adMeta, int type, int mode) {
        return null;
    }
}
