package reporting

typealias ErrorMapper = unnamed.ErrorMapper
