package filters

import unnamed.AgentFilterOption

typealias FilterOption = AgentFilterOption
