package views

import unnamed.AgentFilterOption

typealias FilterOption = AgentFilterOption
