/*
 * Creates a new ConfigSlotArray for each task id; create never uses the stored reporter.
 */
package com.pelvavik.plugin;

public class ProviderFactory implements TaskFactory{
    public EventReporter factory;

    public void setFactory(EventReporter factory){
        this.factory = factory;
    }

    @Override
    public StateListener create(int taskId) {
        return new ConfigSlotArray(taskId);
    }
}
