package unnamed

typealias FilterOption = AgentFilterOption
