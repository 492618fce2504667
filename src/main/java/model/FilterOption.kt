package model

import unnamed.AgentFilterOption

typealias FilterOption = AgentFilterOption
