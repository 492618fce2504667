package filtermodel

import unnamed.AgentFilterOption

typealias FilterOption = AgentFilterOption
