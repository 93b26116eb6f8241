package com.tencent.common.utils.rxbus;

/**
 * RxBus消息的基类，订阅时作为事件类型使用（addSubscription按code订阅这一类型）。
 */
public class RxBusBaseMessage {
}
