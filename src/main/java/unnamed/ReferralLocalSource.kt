package unnamed

/** A graph binding, built as ReferralLocalSourceImpl. */
interface ReferralLocalSource
