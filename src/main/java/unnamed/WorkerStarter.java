package unnamed;

import android.content.Context;

public final class WorkerStarter {

    /**
     * Obtém o agendador do contexto e enfileira as ações para os dados informados.
     *
     * @param context Contexto usado para obter o agendador.
     * @param sessionPayload Dados passados às ações enfileiradas.
     **/
    public static final void start(Context context, SessionPayload sessionPayload) {
        // The scheduler comes from the context. The worker factory and the dispatching action both
        // carry the same payload into one enqueue call.
        WorkScheduler workScheduler = WorkScheduler.holder.get(context);
        TaskRunner3 workerFactory = new TaskRunner3(sessionPayload, (byte) 18);
        DispatchingAction2 action = new DispatchingAction2(workScheduler, sessionPayload, (byte) 3);
        WorkScheduler.enqueue(workScheduler, workerFactory, action, 14);
    }
}
