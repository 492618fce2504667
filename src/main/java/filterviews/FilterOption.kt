package filterviews

import unnamed.AgentFilterOption

typealias FilterOption = AgentFilterOption
