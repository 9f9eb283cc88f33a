// Stands in for the job dispatcher's JobParameters: what a running job service is given.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    /**
     * Only extras here, while the library's JobParameters also gives the tag and service.
     */
    Bundle getExtras();
}
