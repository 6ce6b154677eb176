// Stand-in for the GDT (Tencent ads) SDK, which no registry serves. Ads are an outside service:
// here no ad is ever served, so a load reports "no ad" and nothing is shown.
package com.qq.e.comm.compliance;

/** Handed to DownloadConfirmListener with a download request; onConfirm lets the download go on. */
public interface DownloadConfirmCallBack {

    void onConfirm();
}
