/*
 * Three priority levels, from HIGH to LOW, that a SimpleTask can be given.
 */
package com.quarador.sznc.ui.travel_map.task;

public enum Priority {
    HIGH,
    NORMAL,
    LOW
}
