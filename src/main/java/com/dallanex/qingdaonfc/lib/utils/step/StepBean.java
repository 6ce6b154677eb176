/*
 * Plain holder for a step count, the step count taken from the total-exercise figure, and the time
 * the counts belong to. Time is boxed, so it is null until set.
 */
package com.dallanex.qingdaonfc.lib.utils.step;

public class StepBean {
private float stepCount; //步数
private float stepTotalCount; //运动总量里的步数
private Long time; //步数的时间
public float getStepTotalCount() {
                return stepTotalCount;
}
public void setStepTotalCount(float stepTotalCount) {
                this.stepTotalCount = stepTotalCount;
}
public Long getTime() {
                return time;
}
public void setTime(Long time) {
                this.time = time;
}
public float getStepCount() {
                return stepCount;
}

public void setStepCount(float stepCount) {
                this.stepCount = stepCount;
}
}
