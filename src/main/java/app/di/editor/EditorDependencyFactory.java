package app.di.editor;

import dagger.internal.Preconditions;
import app.writer.view.WriterTagView;
import app.di.editor.inject.EditorArticlesFragment;

public final class EditorDependencyFactory {
  /**
   * The module call runs only for its effect; the given fragment itself is returned, cast to
   * WriterTagView.
   */
  public static WriterTagView provideEditorDependency(EditorArticlesModule instance,
      EditorArticlesFragment view) {
    instance.provideArticlesView(view);
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return (WriterTagView) view;
  }
}
