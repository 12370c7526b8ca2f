// Stand-in for thl framework: EventBus event carrying the new login state.
package com.thl.framework.event;

public class LoginEvent {
    public boolean loginStatus;

    public LoginEvent(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }
}
