package filter

import unnamed.AgentFilterOption

typealias FilterOption = AgentFilterOption
