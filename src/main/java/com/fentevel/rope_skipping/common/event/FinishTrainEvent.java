/*
 * Field-less marker event; subscribers react to its type alone.
 */
package com.fentevel.rope_skipping.common.event;

public class FinishTrainEvent {//结束训练
}
