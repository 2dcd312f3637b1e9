// Stand-ins for app.wrap.Source and SourceWrapper, an okio-style source and its buffered wrapper named by
// app/nav/NavHelper.kt (merged library code); they exist nowhere. Only the types and the constructor it calls.
package app.wrap

interface Source

class SourceWrapper(val source: Source)
