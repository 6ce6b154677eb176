// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.hihealth;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;

public class DataController {

    DataController() {
    }

    public Task<SampleSet> readTodaySummation(DataType dataType) {
        Log.i("DataController", "readTodaySummation " + dataType.getName());
        // This call always fails with code -1 and gives no sample set, where HMS would return
        // today's summed samples for the type.
        return new Task<>(null, new ApiException(-1, "HMS Core not available"));
    }
}
