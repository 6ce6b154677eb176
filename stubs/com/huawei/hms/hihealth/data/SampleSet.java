// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.hihealth.data;

import java.util.List;

public class SampleSet {

    private final List<SamplePoint> mSamplePoints;

    public SampleSet(List<SamplePoint> samplePoints) {
        mSamplePoints = samplePoints;
    }

    public List<SamplePoint> getSamplePoints() {
        return mSamplePoints;
    }
}
