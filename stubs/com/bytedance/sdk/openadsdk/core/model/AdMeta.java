// Stand-in for the Pangle (CSJ) ad SDK's ad metadata model; the SDK is an outside service and is not served.
package com.bytedance.sdk.openadsdk.core.model;

public class AdMeta {
}
