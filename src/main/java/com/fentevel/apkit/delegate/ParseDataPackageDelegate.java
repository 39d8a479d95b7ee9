/*
 * Callbacks that FentevelRopeSkip.parseDataPackage invokes, one per decoded report type, carrying
 * 16-bit counts and times or version strings.
 */
package com.fentevel.apkit.delegate;

/**
 * 解析数据包回调
 */

public interface ParseDataPackageDelegate {

    void onReceiveRealData(int item,int real_total,int real_times,int real_time);//接收实时的运动数据

    void onReceiveFreeMode();//接收自由模式
    void onReceiveTimeMode(int time);//接收计时模式训练
    void onReceiveCountMode(int count);//接收计数模式训练

    void onReceiveSoftwareVersion(String soft_version);//接收软件版本
    void onReceiveHardwareVersion(String hard_version);//接收硬件版本
}
