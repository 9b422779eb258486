/*
 * Has only a constructor, and its SessionController argument is not stored.
 */
package analytics;

import core.SessionController;

public class SessionStarter {
    public SessionStarter(SessionController session) { }
}
