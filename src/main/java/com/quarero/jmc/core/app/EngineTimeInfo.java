/*
 * Immutable holder for the engine run time as a string, set once in the constructor.
 */
package com.quarero.jmc.core.app;

/**
 * 发动机运行时间（设置页以粘性事件发出）
 */
public class EngineTimeInfo {
    private String engineTime;

    public EngineTimeInfo(String engineTime) {
        this.engineTime = engineTime;
    }

    public String getEngineTime() {
        return engineTime;
    }
}
