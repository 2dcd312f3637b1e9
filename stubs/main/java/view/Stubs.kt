// Stand-in for view.LayoutCallbacks, a renamed library interface (origin unknown) that
// layout.ConstraintHost implements; it exists nowhere. No members are used.
package view

interface LayoutCallbacks
