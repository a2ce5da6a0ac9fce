// Stand-in for Google Fit's HistoryClient (com.google.android.gms.fitness): keeps the fitness history in memory.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * An account's fitness history, kept in memory for the life of the process. Writing needs an
 * account that was granted write access to the data type.
 */
public final class HistoryClient {
    /** Status code of a call whose account lacks the needed access. */
    private static final int SIGN_IN_REQUIRED = 4;
    private static final Map<String, List<DataPoint>> HISTORY = new HashMap<>();
    private final GoogleSignInAccount account;

    HistoryClient(GoogleSignInAccount account) {
        this.account = account;
    }

    /** Adds the data set's points to the history. */
    public Task<Void> insertData(DataSet dataSet) {
        if (!canWrite(dataSet)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_REQUIRED, "No write access to " + dataSet.getDataType().getName())));
        }
        synchronized (HISTORY) {
            pointsOfAccount().addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    /** Replaces the stored points of the data type that lie in the request's interval by the request's points. */
    public Task<Void> updateData(DataUpdateRequest request) {
        DataSet dataSet = request.getDataSet();
        if (!canWrite(dataSet)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_REQUIRED, "No write access to " + dataSet.getDataType().getName())));
        }
        long start = request.getStartTime(TimeUnit.NANOSECONDS);
        long end = request.getEndTime(TimeUnit.NANOSECONDS);
        synchronized (HISTORY) {
            List<DataPoint> points = pointsOfAccount();
            points.removeIf(p -> p.getDataType() == dataSet.getDataType()
                    && p.getStartTime(TimeUnit.NANOSECONDS) >= start && p.getEndTime(TimeUnit.NANOSECONDS) <= end);
            points.addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    /** What each account's history holds now (for the start command's print and the tests). */
    public static Map<String, List<DataPoint>> history() {
        synchronized (HISTORY) {
            Map<String, List<DataPoint>> copy = new HashMap<>();
            HISTORY.forEach((email, points) -> copy.put(email, new ArrayList<>(points)));
            return copy;
        }
    }

    private boolean canWrite(DataSet dataSet) {
        return account != null && account.getEmail() != null
                && account.getGrantedScopes().contains(FitnessOptions.scopeFor(dataSet.getDataType(), FitnessOptions.ACCESS_WRITE));
    }

    private List<DataPoint> pointsOfAccount() {
        return HISTORY.computeIfAbsent(account.getEmail(), k -> new ArrayList<>());
    }
}
