package com.fentevel.rope_skipping.common.event;

/**
 * Posted by RopeManager.saveRope(Rope) after a database save.
 */
public class NewRopeDataChangeEvent {//绳子的配方、详情有新的变化
}
