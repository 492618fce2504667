package com.daltarel.freepik.features.filters.domain.model

import unnamed.AgentFilterOption

typealias FilterOption = AgentFilterOption
