/*
 * Supplies AgentHeadersInterceptor objects, which need no dependencies. The factory itself is one
 * shared instance.
 */
package com.daltarel.freepik.features.agent.framework.remote;

import unnamed.Provider4;

public final class AgentHeadersInterceptor_Factory implements Provider4<AgentHeadersInterceptor> {
    @Override
    public AgentHeadersInterceptor get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * The JVM initialises this nested class on its first use, so the shared factory is created
         * lazily when create() is first called.
         */
        static final AgentHeadersInterceptor_Factory INSTANCE = new AgentHeadersInterceptor_Factory();

        private InstanceHolder() {
        }
    }

    public static AgentHeadersInterceptor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AgentHeadersInterceptor newInstance() {
        return new AgentHeadersInterceptor();
    }
}
