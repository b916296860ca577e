package app.di.editor;

import app.writer.view.WriterTagView;
import app.di.editor.inject.EditorArticlesFragment;

public final class EditorDependencyFactory implements f.a.c<WriterTagView> {
  /**
   * The module call runs only for its effect; the given fragment itself is returned, cast to
   * WriterTagView.
   */
  public static WriterTagView provideEditorDependency(EditorArticlesModule instance,
      EditorArticlesFragment view) {
    instance.provideArticlesView(view);
    f.a.f_2.c(view, "Cannot return null from a non-@Nullable @Provides method");
    return (WriterTagView) view;
  }
}
