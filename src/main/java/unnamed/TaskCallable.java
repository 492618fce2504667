/*
 * Callable that runs one of seven tasks chosen by the id byte, each using the target and argument
 * captured at construction. Ids 0 to 2 and 4 pass the pair to static helpers of library classes.
 * Id 3 builds a Lottie composition task for an asset, and id 5 serializes a document to bytes. Any
 * other id applies a finished, failed or reset outcome to a work record, updates its stored state,
 * and returns whether the work was rescheduled or re-enqueued.
 */
package unnamed;

import android.content.Context;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.effect.DefaultGlFrameProcessor;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
   public final byte id;
   public final Object target;
   public final Object argument;

   public TaskCallable(Object target, Object argument, byte id) {
      this.id = id;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object call() throws IOException {
      Object argument = this.argument;
      Object target = this.target;
      switch (this.id) {
         case 0:
            return DataSourceBitmapLoader.a((DataSourceBitmapLoader) target, (byte[]) argument);
         case 1:
            return DefaultGlFrameProcessor.r((DefaultGlFrameProcessor) target, (List) argument);
         case 2:
            return FirebaseRemoteConfig.c((FirebaseRemoteConfig) target, (CustomSignals) argument);
         case 3: {
            LottieAnimationView view = (LottieAnimationView) target;
            String assetName = (String) argument;
            FailureListener defaultListener = LottieAnimationView.n;
            CompositionTask task;
            // When view.j is set, the third argument to fromAsset is asset_ plus the asset name,
            // so anim.json gives asset_anim.json; otherwise that argument is null.
            if (view.j) {
               Context context = view.getContext();
               HashMap taskCache = CompositionFactory.taskCache;
               task = CompositionFactory.fromAsset(context, assetName, "asset_" + assetName);
            } else {
               task = CompositionFactory.fromAsset(view.getContext(), assetName, null);
            }
            return task;
         }
         case 4:
            return ProtoStorageClient.b((ProtoStorageClient) target, (ProtoMessage) argument);
         case 5: {
            Serializer serializer = (Serializer) target;
            Document document = (Document) argument;
            // Serializes the document through a 512-char buffered writer in
            // Encodings.defaultCharset. The writer and the stream are both closed when the block
            // exits, including on an IOException.
            try (ByteArrayOutputStream stream = new ByteArrayOutputStream();
                 Writer writer = new BufferedWriter(new OutputStreamWriter(stream, Encodings.defaultCharset), 512)) {
               serializer.write(document, writer);
               return stream.toByteArray();
            }
         }
         default: {
            WorkRecord.Resolution resolution = (WorkRecord.Resolution) target;
            WorkRecord record = (WorkRecord) argument;
            // reschedule starts true, and each path that neither reschedules nor re-enqueues sets
            // it to false. The Failed branch never copies it into result, so that branch always
            // returns false.
            boolean reschedule = true;
            boolean result = false;
            if (resolution instanceof WorkRecord.Resolution.Finished) {
               ListenableWorker.Result workerResult = ((WorkRecord.Resolution.Finished) resolution).result;
               WorkSpecDao workSpecDao = record.workSpecDao;
               String workSpecId = record.workSpecId;
               WorkInfoState state = workSpecDao.i(workSpecId);
               // Progress rows are deleted before the state is examined, so this happens on every
               // Finished path, even when the state is null.
               record.database.workProgressDao().delete(workSpecId);
               if (state != null) {
                  // Only a RUNNING spec gets its worker result recorded. A null or finished state
                  // returns false; any other state is rescheduled and returns true.
                  if (state == WorkInfoState.RUNNING) {
                     WorkSpec workSpec = record.workSpec;
                     String description = record.workDescription;
                     if (workerResult instanceof ListenableWorker.Result.Success) {
                        Logger2.get().info(WorkerFutureUtils.TAG, "Worker result SUCCESS for ".concat(description));
                        // When workSpec.b() holds, resetPeriodic runs in place of recording a
                        // final state. The same test appears on every failure path below.
                        if (workSpec.b()) {
                           record.resetPeriodic();
                        } else {
                           workSpecDao.setState(WorkInfoState.SUCCEEDED, workSpecId);
                           Data output = ((ListenableWorker.Result.Success) workerResult).a;
                           workSpecDao.setOutput(workSpecId, output);
                           // One timestamp is taken before the loop and shared by every dependent
                           // that gets enqueued.
                           long currentTimeMillis = System.currentTimeMillis();
                           TextSourceStore dependencies = record.dependencies;
                           for (String dependentId : dependencies.fetchEntries(workSpecId)) {
                              // A dependent moves from BLOCKED to ENQUEUED only if
                              // dependencies.isKnown accepts it; dependents in any other state are
                              // left as they are.
                              if (workSpecDao.i(dependentId) == WorkInfoState.BLOCKED && dependencies.isKnown(dependentId)) {
                                 Logger2.get().info(WorkerFutureUtils.TAG, "Setting status to enqueued for ".concat(dependentId));
                                 workSpecDao.setState(WorkInfoState.ENQUEUED, dependentId);
                                 workSpecDao.r(currentTimeMillis, dependentId);
                              }
                           }
                        }
                     } else {
                        Logger2.get().info(WorkerFutureUtils.TAG, "Worker result FAILURE for ".concat(description));
                        if (workSpec.b()) {
                           record.resetPeriodic();
                        } else {
                           // A null worker result is recorded as a plain Failure.
                           record.setFailed(workerResult == null ? new ListenableWorker.Result.Failure() : workerResult);
                        }
                     }
                     reschedule = false;
                  } else if (!state.isFinished()) {
                     // Reschedules with reason -512. reschedule stays true, so the call returns
                     // true.
                     record.reschedule(-512);
                  } else {
                     reschedule = false;
                  }
               } else {
                  reschedule = false;
               }
               result = reschedule;
            } else if (resolution instanceof WorkRecord.Resolution.Failed) {
               ListenableWorker.Result workerResult = ((WorkRecord.Resolution.Failed) resolution).result;
               Logger2.get().info(WorkerFutureUtils.TAG, "Worker result FAILURE for ".concat(record.workDescription));
               if (record.workSpec.b()) {
                  record.resetPeriodic();
               } else {
                  record.setFailed(workerResult);
               }
            } else {
               // Any other Resolution subtype goes to noWhenBranchMatched, and null is returned if
               // that call comes back.
               if (!(resolution instanceof WorkRecord.Resolution.ResetStatus)) {
                  KotlinErrors.noWhenBranchMatched();
                  return null;
               }
               int reason = ((WorkRecord.Resolution.ResetStatus) resolution).reason;
               WorkSpecDao workSpecDao = record.workSpecDao;
               String workSpecId = record.workSpecId;
               WorkSpec workSpec = record.workSpec;
               // The comparison is against Boolean.TRUE, so a null y takes the else branch. The
               // true case reschedules with the reset reason and returns true.
               if (ObjectUtilsKt.areEqual(workSpec.y, Boolean.TRUE)) {
                  Logger2.get().debug(WorkerFutureUtils.TAG, "Worker " + workSpec.c_3 + " was interrupted. Backing off.");
                  record.reschedule(reason);
               } else {
                  WorkInfoState state = workSpecDao.i(workSpecId);
                  // A null or finished state writes nothing and returns false. An unfinished state
                  // is set back to ENQUEUED with the reset reason stored, and the call returns
                  // true.
                  if (state != null && !state.isFinished()) {
                     Logger2.get().debug(
                        WorkerFutureUtils.TAG,
                        "Status for " + workSpecId + " is " + state
                           + "; not doing any work and rescheduling for later execution"
                     );
                     workSpecDao.setState(WorkInfoState.ENQUEUED, workSpecId);
                     workSpecDao.setStopReason(workSpecId, reason);
                     workSpecDao.c(-1L, workSpecId);
                  } else {
                     Logger2.get().debug(WorkerFutureUtils.TAG, "Status for " + workSpecId + " is " + state + " ; not doing any work");
                     reschedule = false;
                  }
               }
               result = reschedule;
            }
            return result;
         }
      }
   }
}
