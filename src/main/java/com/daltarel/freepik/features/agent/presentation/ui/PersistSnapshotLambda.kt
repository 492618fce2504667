/*
 * Writes one SessionSnapshot to local storage as a SessionEntity through the session persistence
 * DAO's upsert, then finishes with Unit. If the upsert suspends, the block returns the suspend
 * marker and is resumed in state 1, which only rethrows a failure.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.DebugMetadata
import unnamed.SuspendLambda
import unnamed.Unit2
import unnamed.CoroutineScope
import unnamed.Continuation2
import unnamed.CoroutineSingletons
import unnamed.ResultKt2
import unnamed.Function2
import unnamed.SessionEntity
import unnamed.SessionSnapshot

@DebugMetadata(c = "com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel\$persist\$1\$1", f = "AgentViewModel.kt", l = [1441], m = "invokeSuspend", v = 2)
class PersistSnapshotLambda(
  private val viewModel: AgentViewModel,
  private val snapshot: SessionSnapshot,
  completion: Continuation2<in PersistSnapshotLambda>?,
) : SuspendLambda(2, completion),
  Function2<Any?, Any?, Any?> {

  private var label = 0

  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit2> =
    PersistSnapshotLambda(viewModel, snapshot, completion as Continuation2<in PersistSnapshotLambda>) as Continuation2<Unit2>

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as CoroutineScope, p2 as Continuation2<*>) as PersistSnapshotLambda).invokeSuspend(Unit2.INSTANCE)

  override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> { ResultKt2.throwOnFailure(result)
        val local = viewModel.sessionPersistence.repository.local
        label = 1
        // The messages are stored as JSON from the converter's adapter. The last field is the
        // current time in milliseconds, so each upsert stamps the row with the moment it was
        // written.
        val outcome = local.dao.upsert(
          SessionEntity(
            snapshot.id, snapshot.name, snapshot.model, snapshot.createdAt,
            local.converter.adapter.toJson(snapshot.messages),
            System.currentTimeMillis(),
          ),
          this,
        )
        // When the upsert finishes without suspending, control falls through to the Unit return
        // below.
        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED }
      1 -> { ResultKt2.throwOnFailure(result) }
      else -> kotlin.error("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit2.INSTANCE
  }
}
