/*
 * Base for reportable events: each holds the event enum it was built with and reports that enum's
 * code, which EventQueue matches against a config's code list.
 */
package xyz.calretra.common.v2.analyse.model;

import xyz.calretra.common.v2.model.IBaseEventModel;
import xyz.calretra.common.v2.model.IBaseMacrosMappingModel;
import xyz.calretra.common.v2.model.IDeepCopyModel;

public abstract class IBaseEventReportModel extends IBaseMacrosMappingModel implements IDeepCopyModel, IBaseEventModel {
    protected final IStringEventEnum event;

    public IBaseEventReportModel(IStringEventEnum event) {
        super();
        this.event = event;
    }

    @Override
    public String getEventCode() {
        // With no event the code is empty rather than null.
        String retVal = "";
        if (event != null) {
            retVal = event.getEventCode();
        }
        return retVal;
    }
}
