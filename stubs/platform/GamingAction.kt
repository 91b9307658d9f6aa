// Stand-in for the Facebook SDK's gaming dialog actions (facebook-common, not served): the actions opened on the gaming authority.
package platform

enum class GamingAction(val rawValue: String) {
  ContextChoose("context_choose"),
  JoinTournament("join_tournament"),
}
