package jobs;

import android.content.Intent;

public interface MessageEnvelope {
    Intent getIntent();

    /** Called once the message has been handled (or dropped). */
    void complete();
}
