// Written from its callers: PromptDetailViewModel's constructor (no member is called).
package prompts

interface PromptRepository
