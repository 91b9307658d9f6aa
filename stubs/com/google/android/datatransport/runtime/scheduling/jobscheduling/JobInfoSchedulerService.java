// Stand-in for Google datatransport's JobInfoSchedulerService (not served): the job service that uploads the
// queued events of a backend; here it hands the upload to the runtime and finishes.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.priority.DeliveryPriority;
import app.transport.DeliveryContext;
import app.transport.DeliveryRuntime;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        String backend = params.getExtras().getString("backendName", "");
        DeliveryRuntime.getInstance().uploader.upload(new DeliveryContext(backend, DeliveryPriority.DEFAULT), params.getExtras().getInt("attemptNumber"));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
