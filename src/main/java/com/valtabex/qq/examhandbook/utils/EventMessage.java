package com.valtabex.qq.examhandbook.utils;

/**
 * What the screens post to each other on the event bus.
 */
public class EventMessage {

    public enum EventState {
        MESSAGE_CHANGED, WECHAT_PAY_SUCCESS, SHARE_SUCCESS, NEXT_POSITION, CLICK_IMAGE
    }

    private EventState state;
    private Object object;

    public EventMessage(EventState state, Object object) {
        this.state = state;
        this.object = object;
    }

    public EventState getState() {
        return state;
    }

    public Object getObject() {
        return object;
    }
}
