// EventBus event with a text message (the template tab posts one to make the emoji tab reload its categories).
package com.alsarix.doutu.myinterface;

public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
